package com.wellebex.winner.model;

/**
 * The detail form of a data set's row.
 */
public class DetailModel extends DetailForm {
}
