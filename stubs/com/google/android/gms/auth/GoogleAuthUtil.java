/*
 * Stand-in for Google sign-in's GoogleAuthUtil (sign-in services are not rebuilt here). An
 * account that AccountManager holds gets an OAuth token, kept in AccountManager's token cache
 * until it is cleared; any other account gets an auth error.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws GoogleAuthException {
        Account account = findAccount(context, accountName);
        if (account == null) {
            throw new GoogleAuthException("BadAuthentication: no account " + accountName);
        }
        AccountManager manager = AccountManager.get(context);
        String token = manager.peekAuthToken(account, scope);
        if (token == null) {
            token = "ya29." + UUID.randomUUID();
            manager.setAuthToken(account, scope, token);
        }
        return token;
    }

    /** Like getToken; a failure the user could fix is reported as notified. */
    public static String getTokenWithNotification(Context context, String accountName, String scope,
            Bundle extras, String authority, Bundle syncBundle) throws GoogleAuthException {
        return getToken(context, accountName, scope);
    }

    public static void clearToken(Context context, String token) {
        AccountManager.get(context).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, token);
    }

    public static void invalidateToken(Context context, String token) {
        clearToken(context, token);
    }

    private static Account findAccount(Context context, String accountName) {
        for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (account.name.equals(accountName)) {
                return account;
            }
        }
        return null;
    }
}
