package com.zalretix.yaum.config;

public abstract class AbstractModConfig {

    /**
     * Lines are split on LF or CRLF. The first line containing the key, as a substring, with
     * exactly one '=' wins. Quotes are stripped, and any text other than "true" gives false.
     */
    protected static boolean getBooleanValue(String content, String key, boolean defaultValue) {
        String[] lines = content.split("\r?\n");
        for (String line : lines) {
            if (line.contains(key)) {
                String[] split = line.split("=");
                if (split.length == 2) {
                    return Boolean.parseBoolean(split[1].replaceAll("\"", "").trim());
                }
            }
        }
        return defaultValue;
    }

    protected static int getIntValue(String content, String key, int defaultValue) {
        String[] lines = content.split("\r?\n");
        for (String line : lines) {
            if (line.contains(key)) {
                String[] split = line.split("=");
                if (split.length == 2) {
                    // Non-numeric text gives the default.
                    try {
                        return Integer.parseInt(split[1].replaceAll("\"", "").trim());
                    } catch (NumberFormatException e) {
                        return defaultValue;
                    }
                }
            }
        }
        return defaultValue;
    }
}
