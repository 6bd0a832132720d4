package com.syvetor.basis.crashreport;

/** How a crash report reaches the user before it is sent. */
public enum ReportingInteractionMode {
    SILENT, NOTIFICATION, TOAST, DIALOG
}
