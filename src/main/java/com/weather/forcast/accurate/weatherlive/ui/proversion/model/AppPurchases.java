package com.weather.forcast.accurate.weatherlive.ui.proversion.model;

/**
 * Prices of the premium products as the store reports them: display texts and amounts in micros
 * (1,000,000 micros = 1 currency unit). Fields stay empty or 0 until a query fills them.
 */
public class AppPurchases {
    public String priceProduct = "";
    public String priceSubscriptionMonthly = "";
    public String priceSubscriptionMonthlySale = "";
    public String priceSubscriptionMoths = "";
    public String priceSubscriptionMonthsSale = "";
    public String priceSubscriptionYearly = "";
    public String priceSubscriptionYearlySale = "";
    public String savePriceMoths = "";
    public String savePriceYearly = "";

    public double valueSubMonthly = 0;
    public double valueSubMonthlySale = 0;
    public double valueSubMoths = 0;
    public double valueSubMonthsSale = 0;
    public double valueSubYearly = 0;
    public double valueSubYearlySale = 0;
}
