package com.garterel.exuno.supportedversion;

/**
 * Versions of a target application.
 */
public interface ITargets {
}
