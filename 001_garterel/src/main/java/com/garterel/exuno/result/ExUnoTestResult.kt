package com.garterel.exuno.result

/**
 * The outcome of one check: [name] is the test type, [label] is shown for it.
 */
class ExUnoTestResult(val name: String, val label: String, val isSuccess: Boolean, val message: String) {

    /**
     * A failed result for a check that ended in [exception]; the exception's class names the test type.
     */
    constructor(label: String, message: String, exception: Throwable) :
            this(exception.javaClass.simpleName, label, false, message)

    fun passed(): Boolean = isSuccess

    override fun toString(): String = "[${if (isSuccess) "PASSED" else "FAILED"}] $label ($name): $message"
}
