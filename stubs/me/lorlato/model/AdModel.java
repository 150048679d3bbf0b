/*
 * A stand-in for the ad SDK (ad services are not rebuilt here): the type of an ad handed to an AdCallback.
 */
package me.lorlato.model;

public class AdModel {
}
