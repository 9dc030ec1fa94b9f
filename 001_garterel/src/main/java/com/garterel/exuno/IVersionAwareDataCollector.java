package com.garterel.exuno;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.supportedversion.ITargets;

/**
 * A data collector that knows which versions of its target application it supports.
 */
public interface IVersionAwareDataCollector extends IDataCollector {
    ITargets describeSupportedVersions();

    ITargets getTargetVersions(ConnectionInfo connectionInfo) throws ExUnoException;
}
