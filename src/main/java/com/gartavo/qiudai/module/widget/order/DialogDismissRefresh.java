/*
 * Callback the order dialogs invoke after a successful server update.
 */
package com.gartavo.qiudai.module.widget.order;

public interface DialogDismissRefresh {
    void refresh();
}
