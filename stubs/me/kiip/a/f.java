/*
 * Stand-in for the Kiip rewards SDK's poptart (the reward notice), under the obfuscated name the
 * app uses (me.kiip.a.f). The stand-in never creates one; it is a type only.
 */
package me.kiip.a;

public class f {
}
