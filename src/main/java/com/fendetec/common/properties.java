/*
 * Reads application settings from a classpath resource and keeps a per-user config file under the
 * user's home folder, in Appdata/Local/<company>/<application>. The field initializers run in
 * order: the resource is loaded first, and the folder and file name are then derived from its
 * keys. loadLocalProperties reads the user file, creating it and seeding it from a classpath
 * resource of the same name when it is missing. updateProperties reads that file, sets one key and
 * writes the whole set back. Failures are printed and reported as null or false rather than
 * thrown.
 */
package com.fendetec.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * This class helps us to create and configure the properties file.
 *
 */
public class properties {

    /**
     * Must remain the first field, because the next initializers read appProp through the getters;
     * if App.properties cannot be loaded, it is null and the getters fall back.
     */
    Properties appProp = loadRootProperties("App.properties");
    String Home_Directory = Directory.getHomedirectory();
    /**
     * Example: home /home/u, CompanyName "Co" and ApplicationName "Tool" give
     * /home/u/Appdata/Local/Co/Tool where the separator is "/". A key missing from the file yields
     * null, which concatenation turns into the text "null".
     */
    String LocalDirectory = Home_Directory + File.separator + "Appdata" + File.separator + "Local" + File.separator + getCompanyName() + File.separator + getApplicationName();
    String LocalConfig = getConfigFile();

    public Properties getAppProperties() {
        return appProp;
    }

    String getConfigFile() {
        String ConfigFile = null;
        if (appProp != null) {
            // Returns null when the loaded file has no "config" key; the default name applies only
            // when App.properties failed to load.
            ConfigFile = appProp.getProperty("config");
        } else {
            ConfigFile = "config.properties";
        }
        return ConfigFile;
    }

    String getCompanyName() {
        String CompanyName = null;
        if (appProp != null) {
            CompanyName = appProp.getProperty("CompanyName");
        } else {
            CompanyName = "";
        }
        return CompanyName;
    }

    String getApplicationName() {
        String ApplicationName = null;
        if (appProp != null) {
            ApplicationName = appProp.getProperty("ApplicationName");
        } else {
            ApplicationName = "";
        }
        return ApplicationName;
    }

    /**
     * @param dirName
     * @return boolean value
     *
     */
    boolean isDirectory(String dirName) {
        // Returns true when the path already exists or mkdirs created it; since only exists() is
        // checked, an existing plain file also returns true.
        boolean ret = true;
        File files = new File(dirName);
        if (!files.exists()) {
            if (!files.mkdirs()) {
                ret = false;
            }
        }
        return ret;
    }

    boolean createlocalProperties() {
        boolean ret = true;
        try {
            File file = new File(LocalDirectory + File.separator + LocalConfig);
            // Returns false when the file already exists or cannot be created.
            if (file.createNewFile()) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    public boolean saveLocalProperties(Properties sourceProp, String destPropPath) {
        boolean ret = true;
        FileOutputStream writer = null;
        try {
            writer = new FileOutputStream(destPropPath);
            // store writes the comment line and a timestamp line, followed by every entry; the
            // order of keys is not preserved.
            sourceProp.store(writer, "Default Settings");
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        } finally {
            if (writer != null) {
                try {
                    // Closing in finally releases the file handle even when store fails.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    public boolean updateProperties(String propKey, String propValue) {
        // The file is read fresh on each call, so every key already on disk is kept when the full
        // set is rewritten.
        Properties defaultProp = loadLocalProperties();
        defaultProp.setProperty(propKey, propValue);
        return saveLocalProperties(defaultProp, LocalDirectory + File.separator + LocalConfig);
    }

    /**
     * If the local file cannot be read, this creates the directory and an empty file, seeds it
     * from the classpath copy where there is one, and reads it again. The result is null if it
     * is still unreadable.
     */
    public Properties loadLocalProperties() {
        // A null result means the file is missing or unreadable.
        Properties localprop = loadProperties(LocalDirectory, LocalConfig);
        if (localprop != null) {

        } else if (isDirectory(LocalDirectory)) {
            if (createlocalProperties()) {
                // The seed is a classpath resource with the configured file name, for example
                // "config.properties"; if there is none, the new file stays empty and loads as an
                // empty Properties.
                Properties defaultProp = loadRootProperties(LocalConfig);
                if (defaultProp != null) {
                    saveLocalProperties(defaultProp, LocalDirectory + File.separator + LocalConfig);
                }
            }

        }
        // Reads again even after a successful first read, so the returned object always matches
        // what is on disk.
        localprop = loadProperties(LocalDirectory, LocalConfig);
        return localprop;
    }

    /**
     *
     * @param AbsolutePath
     * @param Filename
     * @return Properties
     */
    public Properties loadProperties(String AbsolutePath, String Filename) {
        Properties prop = new Properties();
        InputStream input = null;

        try {
            input = new FileInputStream(AbsolutePath + File.separator + Filename);
            prop.load(input);
        } catch (Exception ex) {
            // Any exception, including a missing file, yields null instead of a partly loaded set.
            prop = null;
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return prop;

    }

    /**
     *
     * @param PakageandFilename
     * @return Properties
     */
    public Properties loadRootProperties(String PakageandFilename) {
        Properties prop = new Properties();
        InputStream input = null;
        URL url = null;
        // Looks up the name from the system class loader's classpath root, without a leading
        // slash; it returns null when the name is not found.
        url = ClassLoader.getSystemResource(PakageandFilename);
        System.out.println(url);
        try {
            // A null url makes this call throw, and the catch turns that into a null result.
            input = url.openStream();
            prop.load(input);

        } catch (Exception ex) {
            // resource missing or unreadable
            prop = null;
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return prop;

    }

}
