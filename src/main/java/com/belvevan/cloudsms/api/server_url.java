package com.belvevan.cloudsms.api;

/**
 * Addresses of the SMS web site and its API. The API address carries the app's version, so the
 * models append their own "&" parameters to it; the system property cloudsms.api replaces it.
 */
public class server_url {
    public String WEB_URL = "http://sms.example/";
    /**
     * The property is read on each construction, so setting it before new server_url() takes
     * effect.
     */
    public String API_URL = System.getProperty("cloudsms.api", WEB_URL + "api/?ver=1");
}
