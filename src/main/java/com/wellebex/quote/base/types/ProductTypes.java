package com.wellebex.quote.base.types;

public class ProductTypes {
}
