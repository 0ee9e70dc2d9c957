/*
 * Prunes a folder of day-named log files. The names are sorted and today's file is set aside. The
 * newest remaining name goes, with the folder path, to an outside call, and its result is wrapped
 * in JSON for the callback. Files are deleted from the oldest name upward, so any kept files are
 * the last ones in the sorted list. a() only starts a thread that is given this instance.
 */
package com.alipay.b.a.a.e;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class b
{
  private File logDir = null;
  private com.alipay.b.a.a.c.b.a callback = null;

  public b(String path, com.alipay.b.a.a.c.b.a resultCallback)
  {
    this.logDir = new File(path);
    this.callback = resultCallback;
  }

  /**
   * Returns an empty string, not JSON, if building the object throws.
   */
  private static String buildErrorJson(String error)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("type", "id");
      json.put("error", error);
    }
    catch (Exception e)
    {
      return "";
    }
    return json.toString();
  }

  // Keeps today's log; deletes the older ones, except the newest older one when handing it on fails
  final void b()
    throws JSONException
  {
    // Held for the whole pass, so two runs cannot list and delete the same files at once.
    synchronized (this)
    {
      if (this.logDir != null)
      {
        if (this.logDir.exists())
        {
          if (this.logDir.isDirectory())
          {
            if (this.logDir.list().length == 0)
              return;
            ArrayList fileNames = new ArrayList();
            String[] entries = this.logDir.list();
            int count = entries.length;
            for (int j = 0; j < count; j++)
            {
              fileNames.add(entries[j]);
            }
            Collections.sort(fileNames);
            // Example: with three names where the last is today's, lastName becomes the middle one
            // and deleteCount is 2. A false callback lowers it to 1, so only the oldest file is
            // deleted.
            String lastName = (String)fileNames.get(-1 + fileNames.size());
            int deleteCount = fileNames.size();
            if (lastName.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log"))
            {
              // Only today's file exists, so nothing is sent and nothing is deleted.
              if (fileNames.size() < 2)
                return;
              lastName = (String)fileNames.get(-2 + fileNames.size());
              deleteCount--;
            }
            String payload = buildErrorJson(com.alipay.b.a.a.a.b.a(this.logDir.getAbsolutePath(), lastName));
            if (!this.callback.a(payload))
              deleteCount--;
            for (int i1 = 0; i1 < deleteCount; i1++)
            {
              String name = (String)fileNames.get(i1);
              File file = new File(this.logDir, name);
              file.delete();
            }
          }
        }
      }
    }
  }

  public final void a()
  {
    new Thread(new c_2(this)).start();
  }
}
