// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.model;

/** A template category. */
public interface ISortApi {
    String getId();

    String getName();
}
