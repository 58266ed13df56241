/*
 * Reads saved Google sign-in accounts from a private shared-preferences file through one shared
 * instance. Finding the default account takes two reads. The first read, of the
 * "defaultGoogleSignInAccount" key, yields an account id. The second read, of that id's key,
 * yields a JSON string that is parsed into the account. A missing value or unparseable JSON gives
 * null, not an exception.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class Storage {
  private static final Lock instanceLock = new ReentrantLock();
  private static Storage instance;
  private final Lock lock = new ReentrantLock();
  private final SharedPreferences preferences;
  
  Storage(Context context)
  {
    this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }
  
  /**
   * Creates the single instance lazily under a class-wide lock, so concurrent first calls build
   * only one. It keeps the application context rather than the context passed in.
   */
  public static Storage getInstance(Context context)
  {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try
    {
      if (instance == null) {
        instance = new Storage(context.getApplicationContext());
      }
      return instance;
    }
    finally
    {
      instanceLock.unlock();
    }
  }
  
  private String storeKey(String prefix, String id)
  {
    // For example, prefix "googleSignInAccount" and id "42" give "googleSignInAccount:42".
    return prefix + ":" + id;
  }
  
  public GoogleSignInAccount getSavedDefaultGoogleSignInAccount()
  {
    return getGoogleSignInAccount(getFromStore("defaultGoogleSignInAccount"));
  }
  
  GoogleSignInAccount getGoogleSignInAccount(String id)
  {
    if (TextUtils.isEmpty(id)) {
      return null;
    }
    String json = getFromStore(storeKey("googleSignInAccount", id));
    if (json != null) {
      try
      {
        return GoogleSignInAccount.fromJsonString(json);
      }
      catch (JSONException e) {}
    }
    return null;
  }
  
  protected String getFromStore(String key)
  {
    // Each read takes this object's own lock (not the class-wide instanceLock), so reads are
    // serialised with other holders of the same lock.
    this.lock.lock();
    try
    {
      return this.preferences.getString(key, null);
    }
    finally
    {
      this.lock.unlock();
    }
  }
}
