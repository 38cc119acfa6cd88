/*
 * Keeps experiments in a key-to-value map, with both methods holding the instance lock so
 * registrations and reads from different threads see one consistent map.
 */
package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registered experiments; an experiment's value is its registered default value.
 */
public class ABTestService implements IABTestService {
    private final Map<String, String> experiments = new HashMap<>();

    @Override
    public synchronized void registerExperiment(String key, String desc, String owner, String defaultValue) {
        // Desc and owner are dropped; registering a key again replaces its value.
        experiments.put(key, defaultValue);
    }

    @Override
    public synchronized String getExperimentValue(String key) {
        // A key never registered gives null.
        return experiments.get(key);
    }
}
