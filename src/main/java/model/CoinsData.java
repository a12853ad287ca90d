package model;

/**
 * Data of the coin popups (add coins, buy).
 */
public class CoinsData extends BaseData {
}
