// Stand-in for the results library's ResultData: only passed by this project, so empty.
package results

class ResultData
