package de.belsanex.busguide.netplan

// prefix to identify the line plan files in storage
private const val LINE_PLAN_FILE = "LINE_PLAN_FILE_"
