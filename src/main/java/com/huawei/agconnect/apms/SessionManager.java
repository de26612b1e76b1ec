package com.huawei.agconnect.apms;

import android.app.Application;
import android.os.Build;
import android.os.Process;

import com.huawei.agconnect.apms.model.data.info.SessionRecord;

public class SessionManager {
    private static SessionRecord session;

    /**
     * The session of this process, made on first use and the same object afterwards. The process
     * name is known from API 28 on and is null before.
     */
    public static synchronized SessionRecord getSession() {
        if (session == null) {
            String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
            session = new SessionRecord(System.currentTimeMillis(), Process.myPid(), processName, 0);
        }
        return session;
    }
}
