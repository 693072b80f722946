// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.listener;

public interface ExportListener {
    void onExportStart();

    /** @return false to stop the export */
    boolean onExporting(int progress, int max);

    void onExportEnd(int result, int extra, String path);
}
