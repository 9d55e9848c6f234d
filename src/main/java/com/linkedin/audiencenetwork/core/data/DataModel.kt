package com.linkedin.audiencenetwork.core.data

/** A model that the key-value storage keeps as JSON. */
interface DataModel
