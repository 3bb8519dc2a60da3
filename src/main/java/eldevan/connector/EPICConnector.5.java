package eldevan.connector;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Item;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ActivateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_DeleteUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage;

public class EPICConnector extends AbstractConnector {

    PersonnelManagementStub stub = null;

    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;

    private Calendar mumpsEpoch = null;

    boolean isSetPwd = false;

    @Override
    public Result enable(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        String faultMessage;
        Result result = new Result(Result.Status.Committed);
        try {

            if (log.isDebugEnabled()) {
                log.debug("Entering Enable User ");
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            connectPersonnelManagementModule();
            PersonnelManagementStub.ActivateUser activeUserRes = new PersonnelManagementStub.ActivateUser();
            activeUserRes.setUserID(id);
            activeUserRes.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling Enable User " + activeUserRes);
            }
            PersonnelManagementStub.ActivateUserResponse res = stub.activateUser(activeUserRes);
            PersonnelManagementStub.PersonnelManagementActivateUserResponse response = res
                    .getActivateUserResult();
            if (log.isDebugEnabled()) {
                log.debug(
                        "Sucessfully executed Enable User " + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
            return result;
        } catch (IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_ActivateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception " + faultMessage, e);
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception,Please check whether the User is locked in EPIC System "
                            + e.getMessage(),
                    e);
        }
    }

    @Override
    public Result delete(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        Result result = new Result(Result.Status.Committed);
        String faultMessage;
        try {

            if (log.isDebugEnabled()) {
                log.debug("Enter Delete User" + id);
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            connectPersonnelManagementModule();
            PersonnelManagementStub.DeleteUser deleteUserRes = new PersonnelManagementStub.DeleteUser();
            deleteUserRes.setUserID(id);
            deleteUserRes.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling delete User Request" + deleteUserRes);
            }
            PersonnelManagementStub.DeleteUserResponse res = stub.deleteUser(deleteUserRes);
            PersonnelManagementStub.PersonnelManagementDeleteUserResponse response = res
                    .getDeleteUserResult();

            if (log.isDebugEnabled()) {
                log.debug("Delete User Response" + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + e.getMessage(), e);
        } catch (IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_DeleteUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + faultMessage, e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Delete User" + id);
        }
        return result;
    }

    @Override
    public Result disable(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        Result result = new Result(Result.Status.Committed);
        String faultMessage;
        try {

            if (log.isDebugEnabled()) {
                log.debug("Entering Disable User " + id);
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            connectPersonnelManagementModule();
            PersonnelManagementStub.InactivateUser deActivateUserRes = new PersonnelManagementStub.InactivateUser();
            deActivateUserRes.setUserID(id);
            deActivateUserRes.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling Disable User Request" + deActivateUserRes);
            }
            PersonnelManagementStub.InactivateUserResponse res = stub.inactivateUser(deActivateUserRes);
            PersonnelManagementStub.PersonnelManagementInactivateUserResponse response = res
                    .getInactivateUserResult();
            if (log.isDebugEnabled()) {
                log.debug("Disable User Response" + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + e.getMessage(), e);
        } catch (IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + faultMessage, e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Disable User");
        }
        return result;
    }

    /**
     * Override the unlock method to call PersonnelManagement Update User to
     * unlock a user
     */
    @Override
    public Result unlock(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException {
        if (log.isDebugEnabled()) {
            log.debug("Entering unlock");
        }
        Result result = new Result(Result.Status.Committed);
        String faultMessage;

        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }
        try {
            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE unlockUsr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            unlockUsr.setUserID(nativeIdentifier);
            unlockUsr.setUserIDType("External");

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus status = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus();
            status.setIsBlocked(false);
            status.setComment("");
            unlockUsr.setBlockStatus(status);

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem item = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item items = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
            items.setMode("Replace");
            items.setName("BlockStatus");
            item.addItem(items);
            unlockUsr.setItems(item);

            if (log.isDebugEnabled()) {
                log.debug("Calling Update User for unlock");
            }
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE res = stub2014
                    .updateUser(unlockUsr);
            if (res.getUpdateUserResult() != null) {
                result.setStatus(Result.Status.Committed);
                if (log.isDebugEnabled()) {
                    log.debug("Unlocked User Successfully");
                }
            }
            stub2014.cleanup();
        } catch (ObjectNotFoundException e) {
            result.setStatus(Result.Status.Failed);
            if (log.isErrorEnabled()) {
                log.error("User Not Found: ", e);
            }
            throw e;
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Unlock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Unlock User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Unlock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Unlock User failed with Exception " + faultMessage, e);
        } catch (Exception e) {
            result.setStatus(Result.Status.Failed);
            if (log.isErrorEnabled()) {
                log.error("Caught Exception: ", e);
            }
            throw new ConnectorException(e.getMessage(), e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exiting unlock");
        }
        return result;
    }

    /**
     * Override the lock method to call PersonnelManagement Update User to lock
     * a user
     */
    public Result lock(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException {
        if (log.isDebugEnabled()) {
            log.debug("Entering lock");
        }
        Result result = new Result(Result.Status.Committed);
        String faultMessage;

        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }
        try {

            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE lockUsr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            lockUsr.setUserID(nativeIdentifier);
            lockUsr.setUserIDType("External");

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus status = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus();
            status.setIsBlocked(true);
            status.setComment("BranobexBlocked");
            lockUsr.setBlockStatus(status);

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem item = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item items = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
            items.setMode("Replace");
            items.setName("BlockStatus");
            item.addItem(items);
            lockUsr.setItems(item);

            if (log.isDebugEnabled()) {
                log.debug("Calling Update User For lock User");
            }
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE res = stub2014
                    .updateUser(lockUsr);
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response response = res
                    .getUpdateUserResult();
            if (response.getMessages() != null) {
                String[] message = response.getMessages().getString();
                if (message.length > 0) {
                    result.setStatus(Result.Status.Committed);
                    if (log.isDebugEnabled()) {
                        log.debug("Locked User Successfully");
                    }
                }
            }
            stub2014.cleanup();
        } catch (ObjectNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error("User Not Found: ", e);
            }
            throw e;
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Lock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Lock User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Lock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Lock User failed with Exception " + faultMessage, e);
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("Caught Exception: ", e);
            }
            throw new ConnectorException(e.getMessage(), e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exiting lock");
        }
        return result;
    }

    @Override
    public Result setPassword(String id, String newPassword,
            String currentPassword, Date expiration, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {

        if (log.isDebugEnabled()) {
            log.debug("Entering the setPassword Method" + id);
        }
        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }

        Result result;
        isSetPwd = true;
        result = new Result();
        if (options != null) {

            if (options.containsKey("preExpire")) {

                if (options.get("preExpire").equals(true)) {

                    if (log.isDebugEnabled()) {
                        log.debug("Entering the change Password" + id);
                    }
                    result = setPassword(id, newPassword);

                    if (log.isDebugEnabled()) {
                        log.debug("Exit the change Password" + id);
                    }
                    result.getStatus();
                    if (Result.Status.Committed != null) {

                        if (log.isDebugEnabled()) {
                            log.debug(
                                    "Entering the Force Password Change" + id);
                        }
                        forcePasswordChange(id);

                        if (log.isDebugEnabled()) {
                            log.debug(
                                    "Exit the Force Password Change" + id);
                        }
                        result.setStatus(Result.Status.Committed);
                    }
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("Entering the change Password" + id);
                }
                result = setPassword(id, newPassword);

                if (log.isDebugEnabled()) {
                    log.debug("Exit the change Password" + id);
                }

            }
        }
        return result;

    }

    @Override
    public Map<String, Object> authenticate(String identity, String password)
            throws ConnectorException, AuthenticationFailedException,
            ExpiredPasswordException, ObjectNotFoundException,
            UnsupportedOperationException {
        Map<String, Object> obj = new HashMap<String, Object>();
        try {
            if (log.isDebugEnabled()) {
                log.debug("Entering authenticate");
                log.debug("Authenticating for user: " + identity);
            }

            if ((identity != null) && (password != null)) {
                String configURL = (String) config.getString("xmlURL");
                configURL = configURL + "/httplistener.ashx";

                if (log.isDebugEnabled()) {
                    log.debug("Get attributes of authenticated user");
                }

                obj = read(identity);
                if ((obj != null) && obj.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug("Got the attributes of authenticated user...");
                    }
                    if (obj.containsKey("IsPasswordChangeRequired")) {
                        Boolean isPwdChangeReqd = ((Boolean) obj
                                .get("IsPasswordChangeRequired")).booleanValue();
                        if (isPwdChangeReqd) {
                            if (log.isDebugEnabled()) {
                                log.debug("FORCE CHANGE PASSWORD FLAG is true");
                            }
                            throw new ExpiredPasswordException(identity);
                        }
                    }
                } else {
                    throw new ConnectorException(
                            "Failed to read attributes of authenticated user...");
                }
            }
        } catch (ObjectNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error(" Authentication Failed:  ", e);
            }
            throw e;
        }

        if (log.isDebugEnabled()) {
            log.debug("Exiting authenticate");
        }
        return obj;
    }

    private Calendar dateSinceMumpsEpoch(int dayDifference) {
        mumpsEpoch = Calendar.getInstance();
        mumpsEpoch.set(Calendar.DAY_OF_MONTH, 0);
        mumpsEpoch.set(Calendar.MONTH, Calendar.JANUARY);
        mumpsEpoch.set(Calendar.YEAR, 1841);
        mumpsEpoch.set(Calendar.HOUR, 0);
        mumpsEpoch.set(Calendar.MINUTE, 0);
        mumpsEpoch.set(Calendar.SECOND, 0);
        mumpsEpoch.set(Calendar.MILLISECOND, 0);
        mumpsEpoch.add(Calendar.DATE, dayDifference);
        return mumpsEpoch;
    }

}
