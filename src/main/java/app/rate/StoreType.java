/*
 * The store choices for the rate button; GOOGLEPLAY is RateConfig's default.
 */
package app.rate;

/**
 * The store whose page the rate button opens.
 */
public enum StoreType {
    GOOGLEPLAY,
    AMAZON
}
