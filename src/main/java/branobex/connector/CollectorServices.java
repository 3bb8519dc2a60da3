package branobex.connector;

import java.io.BufferedReader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import eldevan.ConnectorServices;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Permission;
import branobex.object.Rule;
import branobex.object.Schema;
import branobex.tools.CoersionException;
import branobex.tools.GeneralException;
import branobex.tools.RFC4180LineParser;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Common services class for use primarily by integrations programmers
 * where common utilities are often required.
 */
public class CollectorServices {

    private static Log log = LogFactory.getLog(CollectorServices.class);

    /**
     * Configuration attributes.
     */
    private Attributes<String, Object> _config;

    /**
     * Cache used when running rules, so the rule object is not
     * re-fetched each time the same rule is run.
     */
    private HashMap<String, Rule> _ruleCache;

    /**
     * Private constructor.
     *
     */
    private CollectorServices() {
        _config = null;
        // The cache belongs to this instance and is never cleared. Once a rule has been fetched,
        // changes made to it in the store are not seen by this instance.
        _ruleCache = new HashMap<String, Rule>();
    }

    /**
     * Constructors for this class.
     * @param config Configuration attributes.
     *
     */
    public CollectorServices(Attributes<String, Object> config) {
        // The private constructor runs first so the rule cache exists before the configuration is
        // set.
        this();
        setAttributes(config);
    }

    /**
     * Gets a specific attribute. Throws an exception if the attribute is null.
     *
     * It is expected that the object is not null. It the object is not null
     * it will be returned in the exact java type that it was stored. It
     * must be cast to the expected java type.
     *
     * @return Object
     * @throws GeneralException when the attribute is null.
     */
    public Object getRequiredAttribute(String name) throws GeneralException {

        Object value = getAttribute(name);
        if (value == null) {
            throw new GeneralException("Required attribute value: "
                    + name + " value was null. It "
                    + "must have a valid value.");
        }

        return value;
    }

    /**
     * Gets a required non empty string attribute. It is an error
     * if the attribute is null.
     *
     * @return String
     * @throws GeneralException when the attribute is null.
     */
    public String getRequiredStringAttribute(String name)
            throws GeneralException {

        // getStringAttribute turns empty strings into null, so "" is reported as missing here.
        String value = getStringAttribute(name);
        if (value == null) {
            throw new GeneralException("Required String attribute : "
                    + name + " value was null. It "
                    + "must have a valid value.");
        }

        return value;
    }


    /**
     * Gets a required non empty list attribute. It is an error
     * if the attribute is null. The types of the list are not checked.
     *
     * @return List
     * @throws GeneralException when the attribute is null.
     */
    @SuppressWarnings("unchecked")
    public List getRequiredListAttribute(String name)
            throws GeneralException {

        List value = getListAttribute(name);
        if (value == null) {
            throw new GeneralException("Required String attribute : "
                    + name + " value was null. It "
                    + "must have a valid value.");
        }

        return value;
    }

    /**
     * Get an attribute as an integer object.
     *
     * @param name Attribute name
     * @return Integer
     * @throws GeneralException when attribute is null.
     */
    public Integer getRequiredIntAttribute(String name) throws GeneralException {
        Integer value = getIntAttribute(name);
        if (getAttribute(name) == null) {
            throw new GeneralException("Required Integer attribute : "
                    + name + " value was null. It "
                    + "must have a valid value.");
        }

        return value;
    }


    /**
     * Gets an configuration attribute as a decrypted string. 
     * It is an error if the attribute does not exist. Used for mandatory 
     * account and password attributes. 
     */
    public String getRequiredEncryptedAttribute(String name)
            throws GeneralException {
        String value = getRequiredStringAttribute(name);
        // Because getRequiredStringAttribute is used, an empty string is rejected just like a
        // missing attribute.
        return (decrypt(value));
    }


    /**
     * Gets a specific attribute.
     * It is expected that the object is not null. It the object is not null
     * it will be returned in the exact java type that it was stored. It
     * must be cast to the expected java type. Null is returned when the
     * attribute does not exist or the value was null.
     *
     * @param name The name of the attribute ie: applicationName
     * @return String
     */
    public Object getAttribute(String name) {
        Object value = null;
        // With no configuration, every getter returns its default instead of throwing.
        if(_config != null) {
            value = _config.get(name);
        }
        return value;
    }

    /**
     * Gets a specific attribute as a string. Empty values are returned
     * as null.
     * @param name The name of the attribute ie: applicationName
     * @return String
     */
     public String getStringAttribute(String name) {
         String value = null;

         if (_config != null) {
             String val = _config.getString(name);
             // A zero-length value is returned as null, so callers cannot tell an empty setting
             // from an absent one.
             if ((val != null) && (val.length() > 0)) {
                 value = val;
             }

         }
         return value;
     }

     /**
      * Gets a specific attribute as an int value.
      *
      * @return int The integer value associated with the name.
      *             -1 is returned if there is no configuration.
      */
      public int getIntAttribute(String name) {
          // -1 is returned only when there is no configuration at all. For a missing key, the
          // value is whatever Attributes.getInt returns.
          int value = -1;

          if(_config != null) {
              value = _config.getInt(name);
          }

          return value;
      }

      /**
       * Gets a specific attribute as an Long value.
       * @param name The name of the attribute ie: applicationName
       * @return Long Null is returned when the attribute is not found
       *         or the value is null.
       */
       public Long getLongAttribute(String name) {
           Long value = null;

           if(_config  != null) {
               value = _config.getLong(name);
           }

           return value;
       }


      /**
       * Gets a specific attribute as a List.
       * @param name The name of the attribute ie: applicationName
       * @return List Null is returned when the attribute is not found
       *         or the value is null.
       */
       @SuppressWarnings("unchecked")
       public List getListAttribute(String name) {
           List value = null;

           if(_config  != null) {
               value = _config.getList(name);
           }

           return value;
       }

       /**
        * Gets a specific attribute as a String List.
        * @param name The name of the attribute ie: applicationName
        * @return List Null is returned when the attribute is not found
        *         or the value is null.
        */
        @SuppressWarnings("unchecked")
      public List getStringListAttribute(String name) {
            List value = null;

            if(_config  != null) {
                value = _config.getStringList(name);
            }


            return value;
        }

        /**
         * Gets a specific attribute as a boolean.
         * @param name The name of the attribute ie: applicationName
         * @return boolean False is returned if the attribute was not found.
         */
         public boolean getBooleanAttribute(String name) {
             // False is returned when there is no configuration, so an absent setting reads the
             // same as false.
             boolean value = false;

             if (_config  != null) {
                 value = _config.getBoolean(name);
             }

             return value;
         }

    /**
     * Method that gets the value out of  _config based on the name, then returns
     * the decrypted value.
     */
    public String getEncryptedAttribute(String name) throws GeneralException {
        String value = null;
        value = getStringAttribute(name);
        if (value != null) {
            value = decrypt(value);
        }

        return value;
    }

    /**
     * Method that gets the decrypted value of the string passed in.
     */
    public String getDecryptedAttributeValue(String name) throws GeneralException {
        String value = null;
        // The argument is the value to decrypt itself, not an attribute name. Nothing is looked up
        // in the configuration.
        if (name != null) {
            value = decrypt(name);
        }

        return value;
    }

    /**
     * Gets the schema config object based on the specified name.
     * null is returned if the value was not found in the config.
     *
     * First attempt:
     * If a schema is specified an attempt is made to find an attribute
     * matching [objectType].[name] or [objectType][name]
     *   ie: account.getAllRequests or accountgetAllRequests
     *
     * Second attempt
     * If the [objectType][scope] attribute was not found the
     * [name] value is returned
     *
     * @param schema Target schema
     * @param name Name of attribute
     * @return Object When the attribute exists. null otherwise.
     * @throws ConnectorException
     */
    public Object getSchemaConfig(Schema schema, String name)
            throws ConnectorException {
        return getSchemaConfig(schema, name, true);
    }

    public List getSchemaConfigList(Schema schema, String name)
            throws ConnectorException {
        Object o = getSchemaConfig(schema, name, true);
        return Util.asList(o);
    }

    /**
     * Gets the schema config object based on the specified name.
     * null is returned if the value was not found in the config.
     *
     * First attempt:
     * If a schema is specified an attempt is made to find an attribute
     * matching [objectType].[name] or [objectType][name]
     *   ie: account.getAllRequests or accountgetAllRequests
     *
     * Second attempt
     * If the [objectType][scope] attribute was not found the
     * [name] value is returned
     *
     * @param schema Target schema
     * @param name Name of attribute
     * @param defaultToUnprefixed True if the [name] attribute should
     *                            be used when the [objectType][name]
     *                            attribute could not be found.
     * @return Object When the attribute exists. null otherwise.
     * @throws ConnectorException
     */
    public Object getSchemaConfig(Schema schema, String name,
                                  boolean defaultToUnprefixed)
            throws ConnectorException {

        Object value = null;

        // With object type "account" and name "activeDays", the lookup order is
        // "account.activeDays", then "accountactiveDays", then "activeDays" when
        // defaultToUnprefixed is true.
        if (schema != null) {
            // check account.getAllRequests
            String dotKeyName = schema.getObjectType() + "." + name;
            value = getAttribute(dotKeyName);

            if (value == null) {
                // fall back to the form without the dot, e.g. accountgetAllRequests
                String keyName = schema.getObjectType() + name;
                value = getAttribute(keyName);
            }
        }

        // With a null schema, only the unprefixed name is tried, and only when defaultToUnprefixed
        // is true. Otherwise null is returned.
        if ((value == null) && defaultToUnprefixed) {
            value = getAttribute(name);
        }

        return value;


    }

    /**
     * Utility method to retrieve an attribute from the connector config and
     * decrypt it. Matching is done on attributes with the same name and
     * matching prefixes in the form like account.activeDays.
     *
     * For example if "activeDays" is asked for on an account object type
     * then the lookup would be for "account.activeDays" then would
     * default to just "activeDays"
     */
    public String getEncryptedSchemaConfig(Schema schema, String name)
        throws GeneralException, ConnectorException {

        String value = null;
        // The cast fails with a ClassCastException if the config holds a non-string value under
        // the matched key.
        String encryptedValue = (String)getSchemaConfig(schema, name);
        if (encryptedValue != null) {
            value = decrypt(encryptedValue);
        }
        return value;
    }

    /**
     * Returns the attributes for this object.
     * @return Attributes
     */
    public Attributes<String, Object> getAttributes() {
        return _config;
    }

    /**
     * Set the attributes for this object.
     * @param attributes
     */
    public void setAttributes(Attributes<String, Object> attributes) {
        _config = new Attributes<String, Object>(attributes);
    }

    /**
     * The services of the program the collector runs in; the collector itself reads none.
     */
    public void setConnectorServices(ConnectorServices connectorServices) {
    }

    /**
     * Decrypt an encrypted configuration attribute.
     */
    private String decrypt(String src) throws GeneralException {
        // use the BranoBexContext to decrypt
        BranoBexContext context = BranoBexFactory.getCurrentContext();
        // Decryption needs a current BranoBexContext from BranoBexFactory. Every getter that
        // decrypts depends on one being available.
        return context.decrypt(src);
    }


    /**
     * Coerces an attribute value into the proper java type based on the
     * schema attribute type.
     *
     * @param def Attribute definition.
     * @param value Value to coerce.
     * @return Coerced value
     * @throws RuntimeException Thrown if the attribute could not be
     *                          coerced into the defined type.
     */
    public static Object coerceValue(AttributeDefinition def, Object value)  {
        Object coercedValue = null;

        // A null value returns before the type is checked, so a definition with no type does not
        // raise an error for null values.
        if (value == null) {
            return null;
        }

        String type = def.getType();
        if (type == null) {
            throw new RuntimeException("Schema attribute["
                            + def.getInternalOrName()
                            + "] does not have a type defined.");
        }

        if (log.isDebugEnabled()){
            log.debug("Attribute [" + def.getInternalOrName()
                    + "] type == " + type);
        }

        // do not coerce anything that is supposed to be permission type
        if (def.getType().compareTo("permission") == 0) {
            return value;
        }

        // A CoersionException from validateType or any helper is rethrown as an unchecked
        // RuntimeException, so coerceValue declares no checked exceptions.
        try {
            // validate that the type is handled.
            validateType(def);

            //-----------------------------------------------
            // Handle Coercion
            //-----------------------------------------------

            coercedValue = value;

            // The Java type of the value picks the helper and the definition type picks the
            // target. A helper returns null when no branch matches the definition type.
            if (value instanceof String) {
                String valueStr = (String)value;
                coercedValue = coerceStringValue(def, valueStr);
            }
            else if (value instanceof Integer) {
                Integer valueInt = (Integer)value;
                coercedValue = coerceIntegerValue(def, valueInt);
            }
            else if (value instanceof Short) {
                Short valueShort = (Short)value;
                // A Short is widened to int and then follows the Integer rules, including the
                // 0/1-only boolean mapping.
                coercedValue = coerceIntegerValue(def, valueShort.intValue());
            }
            else if (value instanceof BigDecimal) {
                BigDecimal valueBD = (BigDecimal)value;
                // BigDecimal.intValue drops the fraction and keeps only the low-order 32 bits. For
                // example 12.9 becomes 12.
                coercedValue = coerceIntegerValue(def, valueBD.intValue());
            }
            else if (value instanceof Float) {
                Float valueFloat = (Float)value;
                // Float.intValue truncates toward zero. For example 3.9f becomes 3 and -3.9f
                // becomes -3.
                coercedValue = coerceIntegerValue(def, valueFloat.intValue());
            }
            else if (value instanceof Long) {
                Long valueLong = (Long)value;
                coercedValue = coerceLongValue(def, valueLong);
            }
            else if (value instanceof Double) {
                Double valueDouble = (Double)value;
                // Double.longValue truncates toward zero. For example 2.7 becomes 2L.
                coercedValue = coerceLongValue(def, valueDouble.longValue());
            }
            else if (value instanceof Boolean) {
                Boolean valueBoolean = (Boolean)value;
                coercedValue = coerceBooleanValue(def, valueBoolean);
            }
            else if (value instanceof Date) {
                Date valueDate = (Date)value;
                coercedValue = coerceDateValue(def, valueDate);
            }
            else if (value instanceof Clob) {
                Clob valueClob = (Clob)value;
                coercedValue = coerceClobValue(def, valueClob);
            }
            else if (value instanceof Permission) {
                // A Permission value is logged and returned unchanged whatever the definition type
                // is.
                if (log.isErrorEnabled()){
                    log.error("Attribute [" + def.getInternalOrName()
                                + "] had a value of Permission object "
                                + "encountered. Ignoring coercion.");
                }
            }
            else if ("string".compareTo(type) == 0 ||
                        "secret".compareTo(type) == 0) {
                // try calling toString on stuff like BigInteger
                coercedValue = value.toString();
                if (log.isDebugEnabled()){
                    log.debug("The attribute ["
                                + def.getInternalOrName()
                                + "] value does not "
                                + "have an explicit coercing method. Java "
                                + "type [" + value.getClass()
                                + "] was coerced to a string using "
                                + "the object toString method.");
                }
            }
            else {
                if (log.isWarnEnabled()){
                    log.warn("Unable to coerce attribute ["
                                + def.getInternalOrName()
                                + "] because the attribute's value was an "
                                + "unsupported java type ["
                                + value.getClass()
                                + "]. Original Value will be maintained.");
                }


            }

        }
        catch(CoersionException ex) {
            throw new RuntimeException(ex);
        }

        return coercedValue;
    }


   private static Object coerceStringValue(AttributeDefinition def,
                   String value) throws CoersionException {

       // treat zero length same as null.
       if (Util.getString(value) == null) {
           // This applies before the type is looked at, so an empty string becomes null even for
           // int, long, boolean and date definitions.
           return null;
       }

       Object coercedValue = null;
       String type = def.getType();

       if ("string".compareTo(type) == 0 ||
           "secret".compareTo(type) == 0) {
           coercedValue = Util.getString(value);
       }
       else if ("int".compareTo(type) == 0) {
           try {
               int i = Integer.parseInt(value);
               coercedValue = new Integer(i);
           }
           catch(NumberFormatException ex) {
               throw new CoersionException("Unable to coerce attribute ["
                           + def.getInternalOrName()
                           + "] to an integer. Value == "
                           + value);
           }

       }
       else if ("long".compareTo(type) == 0) {
           try {
               long l = Long.parseLong(value);
               coercedValue = new Long(l);
           }
           catch(NumberFormatException ex) {
               throw new CoersionException("Unable to coerce attribute ["
                           + def.getInternalOrName()
                           + "] to an long . Value == "
                           + value);
           }
       }
       else if ("boolean".compareTo(type) == 0) {
           try {
               boolean b = false;

               // A one-character value is true only for "1", "y" or "Y". Any other single
               // character is false, so "t" and "T" give false even though "true" gives true.
               if (value.length() == 1) {
                   if (value.compareTo("1") == 0 ||
                           value.compareToIgnoreCase("Y") == 0) {
                       b = true;
                   }
               }
               else {
                   // Boolean.parseBoolean accepts only "true" in any letter case and never throws.
                   // Other strings such as "yes" or "on" become false instead of raising a
                   // CoersionException.
                   b = Boolean.parseBoolean(value);
               }

               coercedValue = new Boolean(b);
           }
           catch(Exception ex) {
               throw new CoersionException("Unable to coerce attribute ["
                           + def.getInternalOrName()
                           + "] to an boolean. Value == "
                           + value);
           }
       }
       else if ("date".compareTo(type) == 0) {
           if (value != null) {
               try {
                   try {
                       // Numeric strings are read as milliseconds since the epoch before any date
                       // format is tried. For example "0" gives 1970-01-01T00:00:00Z and "-1000"
                       // gives one second before that.
                       long l = Long.parseLong(value);
                       coercedValue = new Date(l);
                   }
                   catch(Exception ex) {
                       // This is reached only when the text is not a valid long. A failure here is
                       // rethrown below as a CoersionException.
                       coercedValue = Util.stringToDate(value);
                   }
               }
               catch(Exception ex) {
                   throw new CoersionException("Unable to coerce attribute ["
                               + def.getInternalOrName()
                               + "] to a date. Value == "
                               + value);
               }
           }
       }

       return coercedValue;
   }

  private static Object coerceIntegerValue(AttributeDefinition def,
                     Integer value) throws CoersionException {

      String type = def.getType();
      Object coercedValue = null;

      if ("string".compareTo(type) == 0 ||
          "secret".compareTo(type) == 0) {
         coercedValue = value.toString();
      }
      else if ("int".compareTo(type) == 0) {
          coercedValue = value;
      }
      else if ("long".compareTo(type) == 0) {
          coercedValue = new Long(value.longValue());
      }
      else if ("boolean".compareTo(type) == 0) {
          // Only 0 maps to false and only 1 maps to true. Any other number, for example 2 or -1,
          // is rejected.
          if (value.intValue() == 0) {
              coercedValue = new Boolean(false);
          }
          else if (value.intValue() == 1) {
              coercedValue = new Boolean(true);
          }
          else {
              throw new CoersionException("Unable to coerce attribute ["
                                              + def.getInternalOrName()
                                              + "] to an boolean. Value == "
                                              + value);
          }
      }

      return coercedValue;
  }

  private static Object coerceLongValue(AttributeDefinition def,
                                        Long value) throws CoersionException {

      String type = def.getType();
      Object coercedValue = null;

      if ("string".compareTo(type) == 0 ||
          "secret".compareTo(type) == 0) {
          coercedValue = value.toString();
      }
      else if ("int".compareTo(type) == 0) {
          // Values outside the int range are rejected here. For example 2147483648L throws,
          // while 2147483647L becomes an int.
          if (((long)value) > Integer.MAX_VALUE || ((long)value) < Integer.MIN_VALUE) {
              throw new CoersionException("Unable to coerce attribute ["
                          + def.getInternalOrName()
                          + "] to an integer because its value"
                      + " is outside the Integer range. Should this"
                      + " attribute be a type long? Value == "
                          + value);
          }
          coercedValue = value.intValue();
      }
      else if ("long".compareTo(type) == 0) {
          coercedValue = value;
      }
      else if ("boolean".compareTo(type) == 0) {
          // As with Integer, only 0 and 1 map to a boolean. For example 2L throws a
          // CoersionException.
          if (value.longValue() == 0) {
              coercedValue = new Boolean(false);
          }
          else if (value.longValue() == 1) {
              coercedValue = new Boolean(true);
          }
          else {
              throw new CoersionException("Unable to coerce attribute ["
                                              + def.getInternalOrName()
                                              + "] to an boolean. Value == "
                                              + value);
          }
      }
      else if ("date".compareTo(type) == 0) {
          if (value != null) {
              try {
                  long l = value.longValue();
                  coercedValue = new Date(l);
              }
              catch(Exception ex) {
                  throw new CoersionException("Unable to coerce attribute ["
                              + def.getInternalOrName()
                              + "] to an Date. Value == "
                              + value.toString());
              }
          }
      }

      return coercedValue;
  }

  private static Object coerceBooleanValue(AttributeDefinition def,
                                           Boolean value) {
      Object coercedValue = null;
      String type = def.getType();

     if ("string".compareTo(type) == 0 ||
          "secret".compareTo(type) == 0) {
          coercedValue = value.toString();
     }
     else if ("int".compareTo(type) == 0) {
         // This is the inverse of the numeric-to-boolean rule: true becomes 1 and false becomes 0.
         if (value.booleanValue()) {
             coercedValue = new Integer(1);
         }
         else {
             coercedValue = new Integer(0);
         }
     }
     else if ("long".compareTo(type) == 0) {
         if (value.booleanValue()) {
             coercedValue = new Long(1);
         }
         else {
             coercedValue = new Long(0);
         }
     }
     else if ("boolean".compareTo(type) == 0) {
         coercedValue = value;
     }

     return coercedValue;
  }

  private static Object coerceDateValue(AttributeDefinition def,
                                        Date value) throws CoersionException {
      Object coercedValue = null;
      String type = def.getType();

      if ("string".compareTo(type) == 0 ||
          "secret".compareTo(type) == 0) {
          coercedValue = Util.dateToString(value);

      }
      else if ("long".compareTo(type) == 0) {
         // A Date stored as long becomes milliseconds since the epoch.
         coercedValue = value.getTime();
      }
      else if ("date".compareTo(type) == 0) {
         coercedValue = value;
      }
      else if ("boolean".compareTo(type) == 0) {
          // Dates are rejected for boolean and int targets. Only string, secret, long and date
          // produce a value here.
          throw new CoersionException("Unable to coerce attribute ["
                                  + def.getInternalOrName()
                                  + "] to an boolean because its value"
                                  + " is a date.");
      }
      else if ("int".compareTo(type) == 0) {
          throw new CoersionException("Unable to coerce attribute ["
                                  + def.getInternalOrName()
                                  + "] to an integer because its value"
                                  + " is a date.");
      }

      return coercedValue;
  }

  private static Object coerceClobValue(AttributeDefinition def,
                                        Clob clob) throws CoersionException {
      Object coercedValue = null;

      String type = def.getType();

      if ("string".compareTo(type) == 0 ||
          "secret".compareTo(type) == 0) {

          if (clob != null) {
              StringBuffer strOut = new StringBuffer();

              BufferedReader reader = null;
              try {
                  reader = new BufferedReader(clob.getCharacterStream());
                  String line = null;
                  // readLine strips each line terminator, and this loop appends "\n" after every
                  // line, including the last. For example "a\r\nb" becomes "a\nb\n".
                  while ((line = reader.readLine()) != null) {
                      strOut.append(line);
                      strOut.append("\n");
                  }


                  String strVal = strOut.toString();
                  // A clob whose content Util.getString returns null for, such as an empty clob,
                  // yields null rather than an empty string.
                  if (Util.getString(strVal) != null) {
                      coercedValue = strVal;
                  }
              }
              catch(Exception ex) {
                  throw new CoersionException("Unable to coerce clob attribute ["
                                              + def.getInternalOrName()
                                              + "]"
                                              + " to  a string."
                                              + ex.toString());
              }
              finally {
                  // The reader is closed on every path. A failure while closing is only logged, so
                  // it does not hide the result or the coercion error.
                  if (reader != null) {
                      try {
                          reader.close();
                      }
                      catch(Exception ex) {
                          if (log.isWarnEnabled()){
                              log.warn("Error closing clob reader. " + ex.getMessage(), ex);
                          }
                      }
                      reader = null;

                  }
              }
          }
      }
      else {
          // A clob can only go into a string or secret attribute. Any other definition type fails,
          // even when the content would parse.
          throw new CoersionException("Unable to coerce attribute ["
                                          + def.getInternalOrName()
                                          + "]"
                                          + " to "
                                          + "+[" + type + "]"
                                          + " because its value is a clob"
                                          + " and "
                                          + "can only be coerced into "
                                          + "a string.");

      }

      return coercedValue;
  }

  private static void validateType(AttributeDefinition def) throws CoersionException {
      String type = def.getType();

      // These six names are the only types coercion accepts. "permission" is handled before this
      // check is reached.
      if ("string".compareTo(type) != 0  &&
          "secret".compareTo(type) != 0 &&
              "int".compareTo(type) != 0 &&
              "long".compareTo(type) != 0 &&
              "boolean".compareTo(type) != 0 &&
              "date".compareTo(type) != 0) {

          throw new CoersionException("Unable to coerce attribute ["
                                          + def.getInternalOrName()
                                          + "] because the "
                                          + " its defined with an unknown"
                                          + " type ["
                                          + type
                                          + "].");

      }
  }

    /**
     * The value is wrapped as a single element even when it is already a collection. Null input
     * returns null rather than an empty list.
     */
    public static List buildList(Object value) {
        List l = null;

        if (value == null) {
            return null;
        }

        l = new ArrayList();
        l.add(value);

        return l;
    }


    /**
     * Builds a list with one entry without supporting comma separated lists
     *
     * @param string Value from which to build the list.
     * @return List :  null when the string is null, otherwise a list
     *                 containing the string.
     */
    public static List<String> buildStringList(String string) {

        return buildStringList(string, false);
    }

    /**
     * Builds a list with reading comma separated entries if specified
     *
     * @param string Value from which to build the list.
     * @param csv True if the string should be parsed as comma separated values.
     * @return List :  null when the string is null or no entries were found,
     *                 otherwise the list of entries.
     */
    public static List<String> buildStringList(String string, boolean csv) {

        ArrayList<String> list = new ArrayList<String>();

            if(string != null) {

                if(csv) {
                    // The string is parsed only when it contains a comma. Otherwise it is kept
                    // whole, so "a b" stays one entry while "a, b" gives "a" and "b".
                    if (string.contains(",")) {
                        list = parseCSV(string);
                    } else {
                        //If we don't find a comma just add it as a single entry
                        list.add(string);
                    }
                } else {
                    list.add(string);
                }
            }
            

        // An empty result is returned as null instead of an empty list.
        return (Util.size(list) > 0) ? list :  null;
    }

    /**
     * Build list of Strings from comma separated list of strings in CSV form.
     * 
     * @param csv Comma separated string.
     * @return ArrayList of strings. 
     */
    private static ArrayList<String> parseCSV(String csv) {
        ArrayList<String> list = null;
        try {
            RFC4180LineParser parser = new RFC4180LineParser(',');
            // Values are trimmed, so " a , b " yields "a" and "b".
            parser.setTrimValues(true);
            list = parser.parseLine(csv);
        }
        catch(GeneralException ex) {
            // A parse failure is logged only at debug level and the method returns null.
            if (log.isDebugEnabled()){
                log.debug("problem building list from csv " + ex.getMessage());
            }
        }

        return list;
    }


    public Object runRule(Rule rule, Map<String, Object> ruleContext)
            throws GeneralException {

        Object result = null;

        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            // Any failure from the rule is rethrown as a GeneralException, including one that
            // already is a GeneralException.
            result = context.runRule(rule, ruleContext);
        }
        catch(Exception ex) {
            throw new GeneralException(ex);
        }

        return result;
    }

    public Object runRule(String ruleName, Map<String, Object> ruleContext)
            throws GeneralException {

        Object result = null;
        if (log.isDebugEnabled()){
           log.debug("Running rule:" + ruleName);
        }            

        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            // check the cache first
            Rule rule = this._ruleCache.get(ruleName);

            if (rule == null) {
                // get it from the DB and cache it away
                rule = context.getObjectByName(
                                 Rule.class, ruleName);
                // A rule that is not found is cached as null. The next lookup then reads null from
                // the map and queries the store again, so misses are never served from the cache.
                this._ruleCache.put(ruleName, rule);
            }

            // The check comes after the put, so the null entry is stored before the exception is
            // thrown.
            if (rule == null) {
                throw new GeneralException("Rule: "
                            + ruleName + " not"
                            + " found.");
            }

            result = runRule(rule, ruleContext);
        }
        catch(Exception ex) {
            // Every failure is wrapped here, including the GeneralException thrown above for a
            // missing rule and the one already raised by runRule(Rule, Map). Callers see the
            // original cause one or more levels down.
            throw new GeneralException(ex);
        }

        return result;
    }

    public String toXml(AbstractXmlObject obj) {
        String xml = null;

        try {
            if (obj != null) {
               xml = obj.toXml();
            }
        }
        catch(GeneralException ex) {
            if (log.isDebugEnabled()){
               log.debug("Trying to xmlize an object caused an "
                    + "exception. Ignoring." + ex.getMessage());
            }
        }

        // Null is returned both for null input and for a serialization failure, so callers cannot
        // tell the two apart.
        return xml;
    }

    public String toXml(Map map) {
        String xml = null;

        try {
            if (map != null) {
                XMLObjectFactory factory = XMLObjectFactory.getInstance();
                xml = factory.toXml(map);
            }
        }
        catch(Exception ex) {
            if (log.isDebugEnabled()){
                log.debug("Trying to xmlize an object caused an "
                          + "exception. Ignoring." + ex.getMessage());
            }
        }

        return xml;
    }
}
