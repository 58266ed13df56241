package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.u;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class a_2 {
  private static final Lock a = new ReentrantLock();
  private static a_2 b;
  private final Lock c = new ReentrantLock();
  private final SharedPreferences d;
  
  a_2(Context context)
  {
    this.d = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }
  
  public static a_2 a(Context context)
  {
    // Rejects a null context before taking the lock, so no instance is built from a missing
    // context.
    u.a(context);
    // The class-wide lock makes the null check and the creation one step, so two threads never
    // build two instances.
    a.lock();
    try
    {
      if (b == null) {
        // Keeps the application context, not the caller's, so a short-lived activity is not held
        // by the shared instance.
        b = new a_2(context.getApplicationContext());
      }
      return b;
    }
    finally
    {
      a.unlock();
    }
  }
  
  private String a(String prefix, String id)
  {
    return prefix + ":" + id;
  }
  
  public GoogleSignInAccount a()
  {
    return a(b("defaultGoogleSignInAccount"));
  }
  
  GoogleSignInAccount a(String id)
  {
    // A null or empty id returns null without touching storage.
    if (TextUtils.isEmpty(id)) {
      return null;
    }
    // Stored keys are "prefix:id", e.g. "googleSignInAccount:42".
    String json = b(a("googleSignInAccount", id));
    if (json != null) {
      try
      {
        // Unparsable stored JSON is swallowed and treated the same as no stored account.
        return GoogleSignInAccount.a(json);
      }
      catch (JSONException e) {}
    }
    return null;
  }
  
  protected String b(String key)
  {
    // Each read takes the instance lock, so reads are serialised with other holders of the same
    // lock.
    this.c.lock();
    try
    {
      return this.d.getString(key, null);
    }
    finally
    {
      this.c.unlock();
    }
  }
}
