/*
 * Static provider methods for the injection graph. provideRxBleClient builds a configured
 * d.f.a.i_2 only when the app requests the BLUETOOTH permission. The repository methods return the
 * given implementation under its interface type, and provideLocationClient creates an RxBleClient
 * from the context.
 */
package app.zalvenia.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import d.f.a.b0;
import d.f.a.h4.p_2;
import d.f.a.q_2;
import d.f.a.t;
import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BusAccessModule {

    /**
     * Reads the app's own package info and searches its requested permissions for
     * android.permission.BLUETOOTH. It returns false when the info or the list is missing or
     * empty, and also when the package is not found, after printing the stack trace.
     */
    private static boolean hasBluetoothPermission(Context paramContext)
    {
        PackageManager localPackageManager = paramContext.getPackageManager();
        try
        {
            PackageInfo packageInfo = localPackageManager.getPackageInfo(paramContext.getPackageName(), 4096);
            String[] requestedPermissions = null;
            if (packageInfo != null) {
                requestedPermissions = packageInfo.requestedPermissions;
            }
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                List<String> permissionList = Arrays.asList(requestedPermissions);
                ArrayList<String> permissions = new ArrayList<>();
                permissions.addAll(permissionList);
                return permissions.contains("android.permission.BLUETOOTH");
            }
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            localNameNotFoundException.printStackTrace();
        }
        return false;
    }

    public static d.f.a.i_2 provideRxBleClient(Context context) {
        // Without the permission nothing is built and null is returned, so callers must accept a
        // null result.
        if(!hasBluetoothPermission(context)){
            return null;
        }
        d.f.a.k_2 options = new d.f.a.k_2();
        options.P1 = false;
        options.k2 = t.HIGH_POWER;
        options.K0 = null;
        // For every request whose h() is not b0.RESOLVE_CRASHES this returns
        // q_2.i_2.a.b(p_2.m(3d)); for that one value it defers to the q_2.e_2 default.
        options.H0 = new q_2.e_2() {
            @Override
            public q_2.i_2.a a(q_2.i_2.b_2 request) {
                if (request.h() != b0.RESOLVE_CRASHES) {
                    return q_2.i_2.a.b(p_2.m(3d));
                }
                return super.a(request);
            }
        };
        d.f.a.i_2 client = d.f.a.i_2.j(context, options);
        client.h0(BleErrorListener.INSTANCE);
        return client;
    }

    public static CheckLineRepository provideCheckLineRepository(CheckLineRepositoryImpl impl) {
        return impl;
    }

    public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
        return impl;
    }

    public static RxBleClient provideLocationClient(Context context) {
        return RxBleClient.create(context);
    }

}
