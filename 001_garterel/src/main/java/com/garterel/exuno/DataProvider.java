package com.garterel.exuno;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.common.ExUnoVersion;
import com.garterel.exuno.definition.ExUnoDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.logging.ILogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.ITestConnectionResult;
import com.garterel.exuno.supportedversion.ITargets;

import java.util.Arrays;

/**
 * This is a wrapper class around the IDataCollector interface.  Around each call it sets up the thread local
 * logger, timer and definitions used by ExUno, and unsets them afterwards.
 */
public class DataProvider {
    private IDataCollector dataCollector;
    private String targetName;
    private ConnectionInfo connectionInfo;
    /**
     * These record that this instance initialized the timer or installed its logger;
     * unsetThreadLocal removes each thread local only when its flag is set.
     */
    private boolean shouldUnsetTimer = false;
    private boolean shouldUnsetLogger = false;
    private ILogger logger;
    private boolean diagnoseFailure = true;
    private boolean diagnosing = false;

    public DataProvider(String targetName, IDataCollector dataCollector, ConnectionInfo connectionInfo){
        // All three arguments are required; the logger is optional and can be set later.
        if(targetName == null || dataCollector == null || connectionInfo == null){
            throw new IllegalArgumentException("Constructor must include a Target Name, IDataCollector, and Connection Info.");
        }

        this.targetName = targetName;
        this.dataCollector = dataCollector;
        // Operations never pass this instance to the collector directly for validation or
        // collection; they build another ConnectionInfo from it before applying defaults.
        this.connectionInfo = new ConnectionInfo(connectionInfo);
    }

    public DataProvider(String targetName, IDataCollector dataCollector, ConnectionInfo connectionInfo, ILogger logger){
        this(targetName, dataCollector, connectionInfo);
        this.setLogger(logger);
    }

    /**
     * Sets a custom logger implementation
     */
    public void setLogger(ILogger logger){
        this.logger = logger;
    }

    /**
     * Enables or disables the data collector diagnostics functionality.  This is enabled by default. When enabled, if
     * collection fails we will automatically diagnose the connection to provide more information.
     */
    public void setDiagnoseFailure(boolean diagnoseFailure){
        this.diagnoseFailure = diagnoseFailure;
    }


    /*
       Getter Methods
        (These delegate thru to get values from the wrapped IDataCollector)
     */


    /**
     * Gets the assigned target name
     */
    public String getTargetName(){
        return targetName;
    }

    /**
     * Gets the collector type reported by the data collector implementation
     */
    public String getCollectorType() {
        // Each delegated call installs this instance's logger, timer and definitions for the
        // current thread, and the finally removes them even if the collector throws.
        setupThreadLocal();
        try {
            return dataCollector.getCollectorType();
        }
        finally {
            unsetThreadLocal();
        }
    }

    /**
     * Gets the collector label reported by the data collector implementation
     */
    public String getCollectorLabel() {
        setupThreadLocal();
        try {
            return dataCollector.getCollectorLabel();
        }
        finally {
            unsetThreadLocal();
        }
    }

    /**
     * Gets the collector description reported by the data collector implementation
     */
    public String getCollectorDescription() {
        setupThreadLocal();
        try {
            return dataCollector.getCollectorDescription();
        }
        finally {
            unsetThreadLocal();
        }
    }

    /**
     * Gets the collector version of the data collector implementation
     */
    public String getCollectorVersion() {
        setupThreadLocal();
        try {
            return dataCollector.getCollectorVersion();
        }
        finally {
            unsetThreadLocal();
        }
    }

    /**
     * Gets the name of the entity who developed and distributed this collector
     */
    public String getCollectorPublisher(){
        return "Sample Software Co";
    }

    /**
     * Gets the version of the interface being used to communicate with a data collector implementation.
     */
    public String getInterfaceVersion(){
        return ExUnoVersion.getVersion();
    }

    /**
     * Returns the resource definitions describing the connection parameters required by the data collector.
     */
    public IConnectionInfoDefinition describeConnectionInfo(){
        // Unlike the getters above, this calls the collector without thread local setup.
        return dataCollector.describeConnectionInfo();
    }

    /**
     * Validates the connection info provided to the data collector, after default values have been applied.
     */
    public ITestConnectionResult validateConnectionInfo(){
        setupThreadLocal();

        try {
            ExUnoLogger.debug("Validating Connection Info");

            // Defaults go onto a ConnectionInfo built from the stored one, so validation sees
            // defaulted values and the stored instance is not passed to applyDefaults.
            ConnectionInfo connectionInfoCopy = new ConnectionInfo(connectionInfo);
            ExUnoLogger.debug("Ensuring default values are set, if necessary");
            connectionInfoCopy.applyDefaults(dataCollector.describeConnectionInfo());

            ITestConnectionResult result = dataCollector.validateConnectionInfo(connectionInfoCopy);
            ExUnoLogger.debug("Connection Info Validation Result: ", result);
            return result;
        }
        catch (Exception ex) {
            String message = "Unexpected exception while validating connection info: "
                    + ex.getClass() + " - " + ex.getMessage();
            ExUnoLogger.error(message, "\n", Arrays.asList(ex.getStackTrace()));

            return new ExUnoTestConnectionResult(new ExUnoTestResult(
                    "Cannot complete connection info validation.",
                    message, ex));
        }
        finally {
            unsetThreadLocal();
        }
    }

    /**
     * Lists the versions of the target application currently supported by the data collector implementation.
     * @throws ExUnoException Thrown when the data collector that is being wrapped by this instance does not implement
     * the IVersionAwareDataCollector interface.
     */
    public ITargets describeSupportedVersions() throws ExUnoException {
        // No thread local setup here. Only the error path goes through getCollectorLabel, which
        // does its own setup.
        if(dataCollector instanceof IVersionAwareDataCollector){
            return ((IVersionAwareDataCollector)dataCollector).describeSupportedVersions();
        }

        throw new ExUnoException(getCollectorLabel() +
                " is not a version aware data collector and does not support the 'describeSupportedVersions' " +
                "method.");
    }

    /**
     * Reports the target version for the target application that the data collector has been configured for.
     * @throws ExUnoException Thrown when the data collector that is being wrapped by this instance does not implement
     * the IVersionAwareDataCollector interface.
     */
    public ITargets getTargetVersions() throws ExUnoException {
        setupThreadLocal();

        try {
            if(dataCollector instanceof IVersionAwareDataCollector){
                try {
                    // Uses the stored connection info as given, without applying defaults or
                    // validating it first.
                    return ((IVersionAwareDataCollector)dataCollector).getTargetVersions(connectionInfo);
                }
                catch (ExUnoException ex){
                    ExUnoLogger.error("Caught an exception while determining target versions: ", ex.getMessage());
                    throw new ExUnoException("Caught an exception while determining target versions: " + ex.getMessage(),
                            ex);
                }
            }

            throw new ExUnoException(getCollectorLabel() +
                    " is not a version aware data collector and does not support the 'getTargetVersions' method.");
        }
        finally {
            // Durations are logged even when this call throws.
            ExUnoTimer.logDurations();
            unsetThreadLocal();
        }
    }

    /**
     * Provides information on the content of the collection results, specifically the resource kinds and metrics.
     */
    public ICollectionResultDefinition describeCollectionResult() throws ExUnoException {
        if(dataCollector instanceof ISelfDescribingDataCollector){
            return ((ISelfDescribingDataCollector)dataCollector).describeCollectionResult();
        }

        throw new ExUnoException(getCollectorLabel() +
                " is not a self describing data collector and does not support the 'describeCollectionResult' " +
                "method.");
    }

    /**
     * Returns current descriptions of the possible test connection results, with the individual test results being
     * populated with their current value if available.
     */
    public ITestConnectionResultDefinition describeTestConnectionResult() throws ExUnoException {
        if(dataCollector instanceof ISelfDescribingDataCollector){
            return ((ISelfDescribingDataCollector)dataCollector).describeTestConnectionResult();
        }

        throw new ExUnoException(getCollectorLabel() +
                " is not a self describing data collector and does not support the 'describeTestConnectionResult' " +
                "method.");
    }

    /**
     * Tests connectivity to the target application, whatever the data collector needs to establish successful
     * communications from its host system.  The connection info is validated first.
     */
    public ITestConnectionResult testConnection(){
        setupThreadLocal();

        try {
            ExUnoLogger.debug("Testing Connection");

            ConnectionInfo connectionInfoCopy = new ConnectionInfo(connectionInfo);
            ExUnoLogger.debug("Ensuring default values are set, if necessary");
            connectionInfoCopy.applyDefaults(dataCollector.describeConnectionInfo());

            ITestConnectionResult parameterValidationResult = dataCollector.validateConnectionInfo(
                    connectionInfoCopy);
            // A failed validation returns early, so the collector's testConnection is never called
            // with invalid parameters.
            if(parameterValidationResult.failed()){
                ExUnoLogger.error("ConnectionInfo failed parameter validation check.");
                ExUnoLogger.error("Parameter Validation Check Results:\n", parameterValidationResult);
                ExUnoLogger.error("\n", dataCollector.describeConnectionInfo());
                return parameterValidationResult;
            }

            try {
                // The result keeps the validation results, and the connection test results are
                // added after them.
                ExUnoTestConnectionResult connectionResult =  new ExUnoTestConnectionResult(parameterValidationResult);
                connectionResult.addAllResults(dataCollector.testConnection(connectionInfoCopy));
                ExUnoLogger.debug("Test Connection Result: ", connectionResult);
                return connectionResult;
            }
            catch (Exception ex) {
                String message = "Unexpected exception while testing connection: " + ex.getClass() + " - " +
                        ex.getMessage();
                ExUnoLogger.error(message, "\n", Arrays.asList(ex.getStackTrace()));

                return new ExUnoTestConnectionResult(new ExUnoTestResult("Cannot complete connection test.",
                        message, ex));
            }
        }
        finally {
            ExUnoTimer.logDurations();
            unsetThreadLocal();
        }
    }

    /**
     * Collects performance, inventory, and change metrics from the target source.
     * @throws ExUnoException Thrown when the connection info fails the parameter validation check or an unexpected
     * exception is encountered during data collection.
     */
    public ICollectionResult collect() throws ExUnoException {
        setupThreadLocal();

        try {
            ExUnoLogger.debug("Collecting Data");

            ConnectionInfo connectionInfoCopy = new ConnectionInfo(connectionInfo);
            ExUnoLogger.debug("Ensuring default values are set, if necessary");
            connectionInfoCopy.applyDefaults(dataCollector.describeConnectionInfo());

            ITestConnectionResult parameterValidationResult = dataCollector.validateConnectionInfo(
                    connectionInfoCopy);
            if(parameterValidationResult.failed()){
                String message = "ConnectionInfo failed parameter validation check.";
                ExUnoLogger.error(message);
                ExUnoLogger.error("Parameter Validation Check Results:\n", parameterValidationResult);
                ExUnoLogger.error("\n", dataCollector.describeConnectionInfo());

                // Unlike testConnection, a validation failure throws here. The inner catch does
                // not see it because it is outside that try.
                throw new ExUnoException(message);
            }

            try {
                ICollectionResult collectionResult = dataCollector.collect(connectionInfoCopy);
                ExUnoLogger.debug("Collection Result:\n", collectionResult);

                return collectionResult;
            }
            catch (Throwable ex) {
                ExUnoLogger.error("Caught an exception while collecting: ", ex.getMessage());

                // testConnection runs its own setupThreadLocal, and its unsetThreadLocal leaves the
                // thread locals in place for this call's finally. Its result is only logged, and
                // the original failure is still thrown.
                if(diagnoseFailure){
                    ExUnoLogger.error("Diagnosing connection problem");
                    ITestConnectionResult diagnosticResult;
                    diagnosing = true;
                    try {
                        diagnosticResult = this.testConnection();
                    }
                    finally {
                        diagnosing = false;
                    }
                    ExUnoLogger.error("Diagnostic Result:\n", diagnosticResult);
                }

                throw new ExUnoException("Caught an exception while collecting: " + ex.getMessage(), ex);
            }
        }
        finally {
            ExUnoTimer.logDurations();
            unsetThreadLocal();
        }
    }

    /**
     * Initializes the thread local variables for this thread.
     */
    private void setupThreadLocal() {
        // Without a custom logger, whatever ExUnoLogger already holds for this thread is used and
        // left in place.
        if(logger != null){
            ExUnoLogger.set(logger);
            shouldUnsetLogger = true;
        }

        // An already running timer, such as one from an enclosing call, is reused rather than
        // restarted.
        if(!ExUnoTimer.isSet()){
            ExUnoTimer.init();
            shouldUnsetTimer = true;
        }

        // Definitions are fetched from the collector on every setup, and unsetThreadLocal leaves
        // them set.
        if(dataCollector instanceof ISelfDescribingDataCollector){
            ExUnoDefinition.set(((ISelfDescribingDataCollector)dataCollector).describeCollectionResult());
            ExUnoDefinition.set(((ISelfDescribingDataCollector)dataCollector).describeTestConnectionResult());
        }
    }

    /**
     * Unsets all the thread local variables used by DataProvider.
     */
    private void unsetThreadLocal(){
        if(diagnosing){
            return;
        }

        if(shouldUnsetTimer){
            ExUnoTimer.unset();
            shouldUnsetTimer = false;
        }

        if(shouldUnsetLogger){
            ExUnoLogger.unset();
            shouldUnsetLogger = false;
        }
    }
}
