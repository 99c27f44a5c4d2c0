// Stand-in for YACL's DoubleSliderControllerBuilder: reads a number, kept within the range and
// rounded to the step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    private double min;
    private double max;
    private double step;

    /**
     * Ignores the option, unlike YACL, whose create binds the controller to it.
     */
    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder();
    }

    public DoubleSliderControllerBuilder range(double min, double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public DoubleSliderControllerBuilder step(double step) {
        this.step = step;
        return this;
    }

    @Override
    public Double parse(String input) {
        double value = min + Math.round((Double.parseDouble(input) - min) / step) * step;
        return Math.max(min, Math.min(max, value));
    }
}
