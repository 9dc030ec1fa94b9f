package com.garterel.exuno.result;

import java.util.List;

/**
 * The results of a connection test or of a validation. It passes when every critical result passed; optional
 * results are only reported.
 */
public interface ITestConnectionResult {
    boolean passed();

    boolean failed();

    List<ExUnoTestResult> getCriticalTestResults();

    List<ExUnoTestResult> getOptionalTestResults();
}
