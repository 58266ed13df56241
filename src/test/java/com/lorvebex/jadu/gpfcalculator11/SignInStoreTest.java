package com.lorvebex.jadu.gpfcalculator11;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.a.a_2;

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
        a_2 signIn = a_2.a(context);
        assertNull("no id", signIn.a());

        store.edit().putString("defaultGoogleSignInAccount", "42").commit();
        assertNull("no entry", signIn.a());

        store.edit().putString("googleSignInAccount:7", "{\"id\":\"7\"}").commit();
        assertNull("another id's entry", signIn.a());

        store.edit().putString("googleSignInAccount:42", "{\"id\":\"42\"}").commit();
        assertNotNull(signIn.a());

        store.edit().putString("googleSignInAccount:42", "{not json").commit();
        assertNull("bad JSON", signIn.a());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullContext() {
        a_2.a(null);
    }
}
