/*
 * Runs under Robolectric and writes straight into the shared preferences file that the sign-in
 * store reads, so each assertion sees every edit made before it. A saved default account needs an
 * id under one key and a JSON entry under a key built from that id. The account comes back only
 * when both are present and the JSON parses. A second test expects a null context to be refused
 * with NullPointerException.
 */
package com.lorvebex.jadu.gpfcalculator11;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {

    @Test
    public void returnsTheStoredDefaultAccountOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.signin", 0);
        Storage signIn = Storage.getInstance(context);
        assertNull("no id", signIn.getSavedDefaultGoogleSignInAccount());

        store.edit().putString("defaultGoogleSignInAccount", "42").commit();
        assertNull("no entry", signIn.getSavedDefaultGoogleSignInAccount());

        store.edit().putString("googleSignInAccount:7", "{\"id\":\"7\"}").commit();
        assertNull("another id's entry", signIn.getSavedDefaultGoogleSignInAccount());

        store.edit().putString("googleSignInAccount:42", "{\"id\":\"42\"}").commit();
        assertNotNull(signIn.getSavedDefaultGoogleSignInAccount());

        // Overwriting the matching entry with text that does not parse must turn the earlier
        // non-null result back into null rather than throw.
        store.edit().putString("googleSignInAccount:42", "{not json").commit();
        assertNull("bad JSON", signIn.getSavedDefaultGoogleSignInAccount());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullContext() {
        Storage.getInstance(null);
    }
}
