package com.fendetec.common;

import java.io.File;
import java.net.URL;

public class Directory {
     /**
     * @return the homedirectory
     */
    public static String getHomedirectory() {
        return System.getProperty("user.home");
    }

     /**
     * This method will return the current path from where the application
     * startup using the class instance. If the invoking class is in a jar, it
     * will return back the path where jar is residing
     *
     * @param c Class
     * @return Current Path
     */
    public static String getCurrentpath(Class c) {
        String result = null;
        URL URL_path = c.getProtectionDomain().getCodeSource().getLocation();
        // Drops "file:", and the slash before a drive letter, and decodes only "%20", so
        // "file:/C:/my%20app/x.jar" becomes "C:/my app/x.jar", and "file:/opt/x.jar" "/opt/x.jar".
        String CorrectPath = URL_path.toString().substring(5).replaceFirst("^/([A-Za-z]:)", "$1").replaceAll("%20", " ");
        result = CorrectPath.substring(0, CorrectPath.lastIndexOf("/"));
        // A last segment "bin" is stripped too, so "C:/proj/bin" becomes "C:/proj".
        if (result.endsWith("/bin")) {
            result = result.substring(0, result.lastIndexOf("/"));
        }
        // Climbs one "/" segment at a time until an existing directory is found, and falls back to
        // the user home once the path is empty.
        while (!new File(result).isDirectory()) {
            if (result.equalsIgnoreCase("") || result == null) {
                result = getHomedirectory();
                break;
            }
            try {
                result = result.substring(0, result.lastIndexOf("/"));
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }
     public String getCurrentpath() {
        String result = getCurrentpath(this.getClass());
        return result;
    }
}
