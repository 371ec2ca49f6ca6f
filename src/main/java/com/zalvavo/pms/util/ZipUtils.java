/*
 * Extracts zip and rar archives into a directory, creating it first. The zip path streams entries
 * one by one through a single 8 KB buffer, and stops with an IOException at the first entry whose
 * resolved path would fall outside the output directory; files written before that point stay on
 * disk. The rar path hands the whole job to Junrar.
 */
package com.zalvavo.pms.util;

import com.github.junrar.Junrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 压缩包解压
 */
public class ZipUtils {

    /**
     * 把 zip 解压到目录 outPath（不存在则创建）
     */
    public static void UnZipFolder(String zipFile, String outPath) throws IOException {
        File outDir = new File(outPath);
        // Creates missing parents too; an existing directory is left as it is.
        outDir.mkdirs();
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve .. and links, e.g. entry ../x.txt under /out resolves to
                // /x.txt and fails; adding the separator keeps /out2 from passing as a child of
                // /out.
                String dirPath = outDir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries only create their folder and carry no data.
                    target.mkdirs();
                    continue;
                }
                // Parents are made for each file, since a file entry can come before its folder
                // entry or have none.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int len;
                    // zip.read reads only the current entry and returns -1 at its end, which ends
                    // this loop.
                    while ((len = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }

    /**
     * 把 rar 解压到目录 outPath
     */
    public static void unrar(String rarFile, String outPath) throws Exception {
        File outDir = new File(outPath);
        outDir.mkdirs();
        Junrar.extract(new File(rarFile), outDir);
    }
}
