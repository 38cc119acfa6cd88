/*
 * Contract for registering an experiment under a key and reading that key's value.
 */
package com.bytedance.ttgame.module.abtest.api;

public interface IABTestService {

    void registerExperiment(String key, String desc, String owner, String defaultValue);

    String getExperimentValue(String key);
}
