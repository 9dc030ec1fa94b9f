package com.garterel.exuno.result

/**
 * Critical and optional test results, each in the order added. It passes when every critical result passed,
 * including when there are none.
 */
class ExUnoTestConnectionResult() : ITestConnectionResult {
    private val critical = mutableListOf<ExUnoTestResult>()
    private val optional = mutableListOf<ExUnoTestResult>()

    constructor(connectionTest: ExUnoTestResult) : this() {
        addCriticalResult(connectionTest)
    }

    constructor(criticalResults: Collection<ExUnoTestResult>) : this() {
        addCriticalResults(criticalResults)
    }

    constructor(result: ITestConnectionResult) : this() {
        addAllResults(result)
    }

    fun addCriticalResult(result: ExUnoTestResult) {
        critical.add(result)
    }

    fun addCriticalResults(results: Collection<ExUnoTestResult>) {
        critical.addAll(results)
    }

    fun addOptionalResults(results: Collection<ExUnoTestResult>) {
        optional.addAll(results)
    }

    /**
     * Appends the critical and the optional results of [result] after those already here.
     */
    fun addAllResults(result: ITestConnectionResult) {
        critical.addAll(result.criticalTestResults)
        optional.addAll(result.optionalTestResults)
    }

    override fun getCriticalTestResults(): List<ExUnoTestResult> = critical.toList()

    override fun getOptionalTestResults(): List<ExUnoTestResult> = optional.toList()

    override fun passed(): Boolean = critical.all { it.passed() }

    override fun failed(): Boolean = !passed()

    override fun toString(): String =
            (listOf("Test connection result: ${if (passed()) "passed" else "failed"}")
                    + critical.map { "  critical $it" } + optional.map { "  optional $it" }).joinToString("\n")
}
