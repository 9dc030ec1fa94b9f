package com.garterel.exuno.result;

/**
 * What a data collector's collect returns: resources with their metrics and events, and relationships.
 */
public interface ICollectionResult {
}
