/*
 * An empty class that declares no fields, methods or behavior.
 */
package com.taltelor.donow.app.service;

public class BillingService {
}
