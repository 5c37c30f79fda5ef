package com.taltevo.android.router;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * How one route types its query values: each named key becomes an int, long, boolean or byte
 * extra; any other key stays a String. The transfer map renames a query key to the extra's key
 * (null: keys are kept as given).
 */
public class ExtraTypes {
    /**
     * Type tags. A name absent from types is put as a String.
     */
    private static final char INT = 'i', LONG = 'l', BOOLEAN = 'z', BYTE = 'b';

    private final Map<String, Character> types = new HashMap<>();
    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public void setIntExtra(String[] names) {
        setType(names, INT);
    }

    public void setLongExtra(String[] names) {
        setType(names, LONG);
    }

    public void setBooleanExtra(String[] names) {
        setType(names, BOOLEAN);
    }

    public void setByteExtra(String[] names) {
        setType(names, BYTE);
    }

    private void setType(String[] names, char type) {
        for (String name : names) {
            // A name declared twice keeps the type of the last call.
            types.put(name, type);
        }
    }

    /**
     * Puts the query value of name into bundle, typed as declared. A value that does not parse
     * as its type is kept as the String given.
     */
    void put(Bundle bundle, String name, String value) {
        // Renaming changes only the extra's key; the type is still looked up by the query name.
        String key = transfer != null && transfer.containsKey(name) ? transfer.get(name) : name;
        Character type = types.get(name);
        try {
            if (type == null) {
                bundle.putString(key, value);
            } else if (type == INT) {
                bundle.putInt(key, Integer.parseInt(value));
            } else if (type == LONG) {
                bundle.putLong(key, Long.parseLong(value));
            } else if (type == BOOLEAN) {
                // parseBoolean never throws. Anything but "true" in any case gives false, so a
                // boolean extra never falls back to String.
                bundle.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                bundle.putByte(key, Byte.parseByte(value));
            }
        } catch (NumberFormatException e) {
            // For example, "abc" for an int, "300" for a byte (range -128..127), or a null value
            // is kept as the String.
            bundle.putString(key, value);
        }
    }
}
