/*
 * Decides whether the app still lacks its storage, location and, optionally, camera permissions,
 * and reads the results of a permission request. checkLacksPermissions reads the app's own target
 * SDK first, then takes one of two paths. If the target is API 23 or above and the device also
 * runs API 23 or above, each permission of the chosen array is tested with ContextCompat. On an
 * older target, only location and storage are tested, through PermissionChecker. Every check uses
 * the Context given to the constructor.
 */
package com.lorsalia.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public class QYSPermissionsChecker
{


    public static final int REQUEST_PERMISSION_SYSTEM = 1;

    private String[] requierPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA

    };

    private String[] requierPermissionsWithoutCamera = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Returns one of the two field arrays itself, not a copy: true gives the four permissions
     * including CAMERA, false gives the three without it.
     */
    public String[] getRequestpermission(boolean haveCameraPermission)
    {
        return haveCameraPermission ? requierPermissions : requierPermissionsWithoutCamera;
    }

    private Context mContext;

    public QYSPermissionsChecker(Context context)
    {
        this.mContext = context;
    }

    private boolean isAndroid6()
    {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    /**
     * If the lookup of this app's own package throws NameNotFoundException, the trace is printed
     * and false is returned, which sends checkLacksPermissions down the pre-6.0 path.
     */
    public boolean isSdkTarget23()
    {
        boolean isTarget23 = false;
        PackageInfo info = null;
        try
        {
            info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            if (info.applicationInfo.targetSdkVersion >= android.os.Build.VERSION_CODES.M)
            {
                isTarget23 = true;
            }
            else isTarget23 = false;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return isTarget23;
    }

    /**
     * @param haveCameraPersisson 是否需要camera权限
     * @return 是否有权限缺失
     */
    public boolean checkLacksPermissions(boolean haveCameraPersisson)
    {
        boolean isTarget23 = isSdkTarget23();
        if (isTarget23)
        {//使用针对此6.0的权限管理
            // When the target is 23 or above but the device runs below API 23, nothing is checked
            // and the method falls through to false.
            if (isAndroid6())
            {
                //android6.0以上的手机系统
                if (lacksPermissions(getRequestpermission(haveCameraPersisson)))
                {
                    return true;//有权限缺失
                }
            }
        }
        else
        {//使用6.0之前的老的权限管理方式
            // This path never tests CAMERA, whatever haveCameraPersisson says. PermissionChecker,
            // unlike the ContextCompat check on the other path, also consults app-op state.
            if (!permissionCheckLocationeBelow23() || !permissionCheckWriteStorageBelow23())
            {
                return true;//有权限缺失
            }
        }
        return false;
    }

    public boolean permissionCheckWriteStorageBelow23()
    {
        return checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    public boolean permissionCheckLocationeBelow23()
    {
        // Both coarse and fine location must be granted; the && stops at the first denial.
        return checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 权限检测
     */
    private boolean checkPermission(String permissiton)
    {
        if (PermissionChecker.checkSelfPermission(mContext, permissiton) == PermissionChecker.PERMISSION_GRANTED)
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    /**
     * An empty array returns true, since only an explicit PERMISSION_DENIED entry makes the result
     * false.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults)
    {
        for (int grantResult : grantResults)
        {
            if (grantResult == PackageManager.PERMISSION_DENIED)
            {
                return false;
            }
        }
        return true;
    }

    // 判断是否缺少权限
    private boolean lacksPermissions(String[] permissions)
    {
        // Stops at the first denied permission; an empty array counts as nothing lacking.
        for (String permission : permissions)
        {
            if (lacksPermission(permission))
            {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission)
    {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
