package com.zalvolia.android.ecp.notice.impl.item

import android.view.ViewParent
import app.announcement.row.AnnouncementBasicRow

/** The notice list's row: [AnnouncementBasicRow] with the holder it binds. */
class AnnouncementRowModel : AnnouncementBasicRow() {
    override fun createNewHolder(parent: ViewParent): AnnouncementRowHolder = AnnouncementRowHolder()
}
