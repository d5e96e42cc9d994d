package com.wellebex.sdk.data.model.table.factory;

public class DefaultCellFactory {
}
