/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): one ad notification item.
 */
package com.melnefen.newad.core.model;

public class AdItem {
    public String id;
    public String title;
    public String text;
    public String imageUrl;
    public int type;
    public int status;
    public boolean sticky;
}
