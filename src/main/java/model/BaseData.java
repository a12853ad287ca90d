package model;

/**
 * Data that a presenter hands to its view; views accept or reject it by its type.
 */
public class BaseData {
}
