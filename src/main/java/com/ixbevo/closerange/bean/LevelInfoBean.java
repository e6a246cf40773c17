/*
 * Read-only level summary: a task list and a PowerBean. PowerBean uses the same seven names as
 * LevelPowerbean, but here every one is a boxed Integer.
 */
package com.ixbevo.closerange.bean;

import java.util.List;

public class LevelInfoBean {
    private List<TaskBean> task;
    private PowerBean power;

    public List<TaskBean> getTask() {
        return task;
    }

    public PowerBean getPower() {
        return power;
    }

    public static class TaskBean {
        private String taskName;
        /**
         * Primitive ints; the ratio finishNum / total in int arithmetic truncates, e.g. 3 / 5
         * gives 0, and a total of 0 throws ArithmeticException.
         */
        private int finishNum;
        private int total;
        /**
         * Boxed, so it may be null while finishNum and total read 0.
         */
        private Integer waitFinishNum;

        public String getTaskName() {
            return taskName;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public int getTotal() {
            return total;
        }

        public Integer getWaitFinishNum() {
            return waitFinishNum;
        }
    }

    /**
     * Each value may be null and must be checked before use as an int.
     */
    public static class PowerBean {
        private Integer grabNum;
        private Integer generalRelease;
        private Integer redGeneralRelease;
        private Integer anonymComment;
        private Integer anonymRelease;
        private Integer riddleDistance;
        private Integer diyBackdrop;

        public Integer getGrabNum() {
            return grabNum;
        }

        public Integer getGeneralRelease() {
            return generalRelease;
        }

        public Integer getRedGeneralRelease() {
            return redGeneralRelease;
        }

        public Integer getAnonymComment() {
            return anonymComment;
        }

        public Integer getAnonymRelease() {
            return anonymRelease;
        }

        public Integer getRiddleDistance() {
            return riddleDistance;
        }

        public Integer getDiyBackdrop() {
            return diyBackdrop;
        }
    }
}
