/*
 * Describes a list of groups, where each group pairs a status string with the projects under it,
 * and each project is an id and a label. The outer data list, each group's projects list and every
 * field start as null. They are filled only by the setters or by the two-argument constructor.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class WbSubjectListSubjectProjectsEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<ProjectsDTO> projects;
        private String status;

        public DataDTO() {
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getProjects.
         */
        public DataDTO(String status, List<ProjectsDTO> projects) {
            this.status = status;
            this.projects = projects;
        }

        public List<ProjectsDTO> getProjects() {
            return projects;
        }

        public void setProjects(List<ProjectsDTO> projects) {
            this.projects = projects;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * One entry inside a group: an id with its display label.
         */
        public static class ProjectsDTO {
            private String id;
            private String label;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
