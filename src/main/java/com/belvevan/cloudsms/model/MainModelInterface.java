/*
 * The main presenter uses this contract to start an asynchronous fetch and to get the list it
 * shows.
 */
package com.belvevan.cloudsms.model;

import java.util.List;

public interface MainModelInterface {
    void getNumberList();
    List<Number> InitNumberList();
}
