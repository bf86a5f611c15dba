package com.cashfree.pg.base;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request's payload, as JSON or as a map of its fields.
 */
public interface e {
    JSONObject toJSON();

    Map<String, String> toMap();
}
