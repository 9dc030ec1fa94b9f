package com.garterel.exuno.support.definition;

/**
 * A data collector that reports which of its retrieval milestones succeeded.
 */
public interface ISupportDefinitionProvider {
    SupportDefinition getSupportDefinition();
}
