package com.wellebex.sdk.data.table.core.row;

public class DataRow {
}
