/*
 * Request object that pairs a Message4rpcDTO with a module id. It only carries the two values
 * through getters and setters, with no checks, so either may be null.
 */
package com.taltevo.message.rest.messaging;

public class AddCategoryTypeToMessageDTOCommand {
    private Message4rpcDTO messageDTO;      //消息内容对象
    private Long moduleId;//模块Id

    public Message4rpcDTO getMessageDTO() {
        return messageDTO;
    }

    public void setMessageDTO(Message4rpcDTO messageDTO) {
        this.messageDTO = messageDTO;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
}
