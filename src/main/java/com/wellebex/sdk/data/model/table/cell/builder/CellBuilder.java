package com.wellebex.sdk.data.model.table.cell.builder;

public class CellBuilder {
}
